#!/usr/bin/env python3
"""Keeps build/staging-excludes.txt to the files that do not compile yet.

  python3 build/excludes.py          compile from clean; add each file that has an error to the list; repeat
  python3 build/excludes.py --retry  empty the list first, so every file that compiles now comes in
"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
path = os.path.join(root, 'build/staging-excludes.txt')
error_file = re.compile(re.escape(root) + r'/target/staged-src/([^:\s\[]+\.(?:kt|java))')

if '--retry' in sys.argv:
    head = [l for l in open(path).read().splitlines() if l.startswith('#')]
    open(path, 'w').write('\n'.join(head) + '\n')

for step in range(1, 100):
    out = subprocess.run(['mvn', '-B', '-o', 'clean', 'compile'], cwd=root, capture_output=True, text=True).stdout
    if 'BUILD SUCCESS' in out:
        break
    listed = set(open(path).read().splitlines())
    # Ant reads '$$' in an excludes file as '$', so '?' stands for '$'.
    bad = {m.group(1).replace('$', '?') for line in out.splitlines() if line.startswith('[ERROR]')
           for m in [error_file.search(line)] if m} - listed
    if not bad:
        sys.exit(out[-3000:] + '\nThe build fails, but in no file of src/main/java.')
    lines = open(path).read().splitlines()
    head = [l for l in lines if l.startswith('#')]
    open(path, 'w').write('\n'.join(head + sorted({l for l in lines if l and l not in head} | bad)) + '\n')
    print(f'step {step}: {len(bad)} more files left out', flush=True)
first = subprocess.run('git ls-tree -r --name-only $(git rev-list --max-parents=0 HEAD) src/main/java',
                       shell=True, cwd=root, capture_output=True, text=True).stdout.split()
left = {l.replace('?', '$') for l in open(path).read().splitlines() if not l.startswith('#')}
built = sum(1 for f in first if f[len('src/main/java/'):] not in left)
print(f"{built} of the first commit's {len(first)} files build; {len(left)} files are left out.")
